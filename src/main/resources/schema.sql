create table tb_user (
	id int auto_increment primary key,
	username varchar(255),
	age int,
	address varchar(255)
);
